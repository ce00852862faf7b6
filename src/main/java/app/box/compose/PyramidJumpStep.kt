package app.box.compose

/**
 * The steps of the pyramid jump screen, in order: the authorisation check (checkAuth), the
 * Taobao authorisation card (taobaoAuth) and the goods promotion (goodsPromotion).
 */
enum class PyramidJumpStep {
    CHECK_AUTH,
    TAOBAO_AUTH,
    GOODS,
}
