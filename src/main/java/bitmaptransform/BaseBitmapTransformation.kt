package bitmaptransform

import app.transform.glide.SignedTransformation

/**
 * A Glide bitmap transformation whose cache key is its id: subclasses put every parameter that
 * changes the output into getId.
 */
abstract class BaseBitmapTransformation : SignedTransformation() {
    abstract fun getId(): String

    override fun computeId(): String = getId()
}
