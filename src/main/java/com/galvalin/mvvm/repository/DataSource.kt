/*
 * Empty marker interface that bounds the data source a BaseRepository holds.
 */
package com.galvalin.mvvm.repository

interface DataSource {
}
