/*
 * Orders SumRsp.SumBean items by descending priority: priorities 3 and 1 map to 0 and 2, so the
 * item with priority 3 sorts first.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.galvalin.baodao.ui.home.instans.SumRsp
import java.util.Comparator

class PriorityComparator<T> : Comparator<T> {// priority 越大越靠前
    override fun compare(o1: T, o2: T) = compareValues(
            3 - (o1 as SumRsp.SumBean).priority,
            3 - (o2 as SumRsp.SumBean).priority
    )
}
