package goods

/** A product of a goods ad: its price, the price it was, the discount, its text, picture and page. */
class GoodsItem {
    var price: String? = null
    var originPrice: String? = null
    var discount: String? = null
    var body: String? = null
    var image: String? = null
    var link: String? = null
}
