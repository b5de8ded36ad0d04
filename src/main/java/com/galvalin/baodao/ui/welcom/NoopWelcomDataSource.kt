/*
 * Implements WelcomDataSource with no members; WelcomActivity hands it to WelcomRepository.
 */
package com.galvalin.baodao.ui.welcom

class NoopWelcomDataSource : WelcomDataSource
