/*
 * An empty implementation of AboutUsDataSource, passed into the repository.
 */
package com.galvalin.baodao.ui.aboutus

class AboutUsDataSourceImpl : AboutUsDataSource {
}
