/*
 * Empty marker interface with no members, implemented by BaseRepository.
 */
package com.galvalin.mvvm.repository

interface Repository {
}
