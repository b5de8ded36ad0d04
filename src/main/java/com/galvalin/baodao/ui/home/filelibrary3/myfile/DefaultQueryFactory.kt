/*
 * A stateless factory that builds a new DatumQueryDTO with an empty keyword each time it is
 * invoked.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO

/**
 *
 * 描述： 默认的查询构造逻辑
 * 返回关键字为空字符串的查询参数
 */
object DefaultQueryFactory : () -> DatumQueryDTO {
    override fun invoke(): DatumQueryDTO {
        return DatumQueryDTO("")
    }
}
