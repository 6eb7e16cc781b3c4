/*
 * Feeds notification items into a load-more list and picks one of four row views from each item's
 * category string. getItemViewType maps the category to a fixed integer. onCreateViewHolderCustom
 * builds the view object for that integer and keeps it in a per-category field.
 * onBindViewHolderCustom gives the holder back to that same object before filling it. Each bind
 * also works out two divider flags from the items' seen state and position, and shows the read-all
 * control only on the first row when isAllNotif is set.
 */
package com.belvarel.soco.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.EventNotificationView
import com.belvarel.soco.view.InfoNotificationView
import com.belvarel.soco.view.PesananNotificationView
import com.belvarel.soco.view.PromoNotificatonView

class MultipleNotificationAdapter(
    private val activity: Activity,
    recyclerView: RecyclerView,
    dataSet: ArrayList<NotificationPojo?>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?,
    isAllNotif: Boolean = false,
    isEnableNotifView: Boolean = false
) : LoadMoreAdapter<NotificationPojo?>(recyclerView, dataSet, listener) {


    /**
     * Each field holds the view object created most recently for its category. It is replaced on
     * every create of that type and reused, with its viewHolder swapped, on every bind. A bind
     * must therefore follow at least one create of the same type, or the lateinit access throws.
     */
    private lateinit var eventNotificationView: EventNotificationView
    private lateinit var infoNotificationView: InfoNotificationView
    private lateinit var promoNotificatonView: PromoNotificatonView
    private lateinit var pesananNotificationView: PesananNotificationView
    /**
     * Both flags are read at bind time, so changing either one affects only rows bound afterwards;
     * isEnableNotifView is passed unchanged to visibleReadAllView.
     */
    var isAllNotif = isAllNotif
    var isEnableNotifView = isEnableNotifView

    companion object {
        /**
         * These are compared with notificationCategory in getItemViewType; any other value, or a
         * null item, gives view type 0.
         */
        const val INFO = "info"
        const val PROMO = "promo"
        const val PESANAN = "pesanan"
        const val EVENT = "event"
    }


    /**
     * Returns true only when the item is not explicitly unseen and the next item exists and is
     * marked seen. For seen flags [true, true, false], positions 0, 1 and 2 give true, false and
     * false. A null seen on the current item does not return early, because only an explicit false
     * does. dataSet must be non-null, since the size check dereferences it.
     */
    fun checkIsGreyLine(position: Int): Boolean {
        if (dataSet?.get(position)?.seen == false) {
            return false
        }
        if (position + 1 < dataSet!!.size) {
            if (dataSet!![position + 1]?.seen == true) {
                return true
            }
        }
        return false
    }


    // view types are the hash codes of the category names
    override fun getItemViewType(position: Int): Int {
        // These integers must match the cases in onCreateViewHolderCustom and
        // onBindViewHolderCustom exactly; 0 is returned for unrecognised categories.
        return when (dataSet?.get(position)?.notificationCategory) {
            EVENT -> 96891546
            INFO -> 3237038
            PROMO -> 106940687
            PESANAN -> -678055112
            else -> 0
        }
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        var isGreyLine = checkIsGreyLine(position)
        // Only the final item gets the divider-line flag; with 5 items that is position 4.
        var isDividerLine = position == dataSet!!.size - 1
        // A holder of view type 0 matches none of these branches, so nothing is bound for it here.
        when (holder.itemViewType) {
            96891546 -> {

                // The shared view object is pointed at this row's holder before any of its setters
                // run, so it no longer holds the holder from the previous bind.
                eventNotificationView.viewHolder = holder as EventNotificationView.ViewHolder
                eventNotificationView.setData(dataSet!![position])
                // The control is visible only at position 0 with isAllNotif true, and every other
                // row passes GONE. The promo and pesanan branches nest the same test differently
                // but give the same result.
                eventNotificationView.visibleReadAllView(
                    if (position != 0) {
                        View.GONE
                    } else if (isAllNotif) {
                        View.VISIBLE

                    } else {
                        View.GONE
                    }, isEnableNotifView
                )

                eventNotificationView.changeDividerColour(isGreyLine, isDividerLine)
            }
            3237038 -> {

                infoNotificationView.viewHolder = holder as InfoNotificationView.ViewHolder
                infoNotificationView.setData(dataSet!![position])
                infoNotificationView.visibleReadAllView(
                    if (position != 0) {
                        View.GONE
                    } else if (isAllNotif) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }, isEnableNotifView
                )

                infoNotificationView.changeDividerColour(isGreyLine, isDividerLine)
            }
            106940687 -> {

                promoNotificatonView.viewHolder = holder as PromoNotificatonView.ViewHolder
                promoNotificatonView.setData(dataSet!![position])
                promoNotificatonView.visibleReadAllView(
                    if (position == 0) {
                        if (isAllNotif) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }, isEnableNotifView
                )

                promoNotificatonView.changeDividerColour(isGreyLine, isDividerLine)
            }
            -678055112 -> {
                pesananNotificationView.viewHolder = holder as PesananNotificationView.ViewHolder
                pesananNotificationView.setData(dataSet!![position])
                pesananNotificationView.visibleReadAllView(
                    if (position == 0) {
                        if (isAllNotif) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }, isEnableNotifView
                )
                pesananNotificationView.changeDividerColour(isGreyLine, isDividerLine)
            }
        }


    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context

        when (viewType) {
            // Each create replaces the stored view object for its category, so older holders of
            // that type are later bound through the newest object.
            96891546 -> {
                eventNotificationView = EventNotificationView(context)

                return eventNotificationView.viewHolder
            }
            3237038 -> {

                infoNotificationView = InfoNotificationView(context)
                return infoNotificationView.viewHolder
            }
            106940687 -> {

                promoNotificatonView = PromoNotificatonView(context)

                return promoNotificatonView.viewHolder
            }
            -678055112 -> {
                pesananNotificationView = PesananNotificationView(context)

                return pesananNotificationView.viewHolder
            }
            else-> {
                eventNotificationView = EventNotificationView(context)

                return eventNotificationView.viewHolder
            }
        }
    }
}
