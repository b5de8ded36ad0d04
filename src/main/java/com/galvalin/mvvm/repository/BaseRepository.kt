/*
 * Open repository base that holds the data source it is given.
 */
package com.galvalin.mvvm.repository

open class BaseRepository<T : DataSource> (val dataSource: T): Repository{
}
