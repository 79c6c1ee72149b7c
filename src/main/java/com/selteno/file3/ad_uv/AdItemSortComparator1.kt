/*
 * Comparator that sorts ad items by their order field, smallest order first.
 */
package com.selteno.file3.ad_uv

import com.selteno.file3.gsonbean_uv.Ad_Item_uv

class AdItemSortComparator1 : java.util.Comparator<Ad_Item_uv> {
   override fun compare(o1: Ad_Item_uv, o2: Ad_Item_uv): Int {
      return compareValues(o1.order, o2.order)
   }
}
