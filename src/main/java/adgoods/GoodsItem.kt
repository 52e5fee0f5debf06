package adgoods

/** The goods ad's product under the name the big goods layout uses. */
typealias GoodsItem = goods.GoodsItem
