/*
 * Declares MessageEvent, a class with no members or constructor parameters.
 */
package com.belvarel.soco.activity

class MessageEvent
