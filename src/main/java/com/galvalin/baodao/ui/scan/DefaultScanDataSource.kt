/*
 * Empty implementation of ScanDataSource that the scan screen's repository is built with.
 */
package com.galvalin.baodao.ui.scan

class DefaultScanDataSource :ScanDataSource{

}
