/*
 * Holds state shared by the collage template screens and relays one-off UI events to whoever
 * collects them. Share clicks and product selection changes are emitted as events on shared flows
 * inside viewModelScope. The chosen collage name and the index of the visible fragment are kept
 * together in a state flow. Collectors of that state see its latest value.
 */
package com.belvarel.soco.ui.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvarel.soco.apiRepository.CollectionRepository
import com.belvarel.soco.model.product.Product
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class SharedTemplateViewModel : ViewModel() {

    val repository: CollectionRepository =
        CollectionRepository.collectionRepository

    /**
     * The first value is the collage name, starting as "single_collage", and the second is the
     * fragment index, starting at 0.
     */
    val selectedCollage = MutableStateFlow(Pair("single_collage", 0))
    /**
     * No replay is configured, so a list emitted while nobody is collecting is lost and not
     * delivered later.
     */
    val productSelectedUnselected = MutableSharedFlow<List<Product>>()
    val shareButtonClick = MutableSharedFlow<Boolean>()
    fun onShareButtonClick() {
        viewModelScope.launch {
            shareButtonClick.emit(true)

        }

    }


    fun updateProductOnCollage(selectedProductList: List<Product>) {
        viewModelScope.launch {
            productSelectedUnselected.emit(selectedProductList)
        }

    }

    fun updateSelectedCollage(value: String, currentVisibleFragment: Int) {
        viewModelScope.launch {
            // If the new pair equals the current one, StateFlow does not notify its collectors;
            // the returned value is discarded.
            selectedCollage.updateAndGet {
                it.copy(
                    first = value,
                    second = currentVisibleFragment
                )
            }
        }
    }


}
