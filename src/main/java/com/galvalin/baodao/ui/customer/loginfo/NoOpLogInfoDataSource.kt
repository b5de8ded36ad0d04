/*
 * Empty LogInfoDataSource implementation that overrides nothing and holds no state.
 */
package com.galvalin.baodao.ui.customer.loginfo

class NoOpLogInfoDataSource : LogInfoDataSource {

}
