package admodel

/** A native ad that shows as a banner: the layout shows its banner view. */
abstract class AdVariant : AdModel()
