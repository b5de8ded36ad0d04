/*
 * Implements the Main2 data source with no members beyond the interface.
 */
package com.galvalin.baodao.ui.main2

class Main2DefaultDataSource : Main2DataSource {

}
