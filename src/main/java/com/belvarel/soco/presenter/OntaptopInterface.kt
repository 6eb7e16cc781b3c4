/*
 * Click callback that passes only the slug string of the tapped item.
 */
package com.belvarel.soco.presenter

interface OntaptopInterface {
    fun dataClicked(slug: String)
}
