/*
 * Gives view delegates the VipActivity to call screen actions on.
 */
package com.galvalin.baodao.ui.vip

class VipNavigator(val activity: VipActivity)
