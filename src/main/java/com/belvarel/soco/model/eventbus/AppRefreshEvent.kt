/*
 * Declares an empty class; its instances carry no data, only their type.
 */
package com.belvarel.soco.model.eventbus

class AppRefreshEvent
