/*
 * Fills a ConfigSetter with four strings. Invoking it casts the target to ConfigSetter, passes
 * firstArg through fourthArg to the matching setters in that order, and returns Unit. Every kind
 * value, including those outside 0 to 2, takes exactly the same steps, so kind does not change the
 * outcome. A target that is not a ConfigSetter makes the cast throw ClassCastException.
 */
package analytics.actions

import app.widget.content.ConfigSetter

class EventParamsAction(
    val firstArg: String,
    val secondArg: String,
    val thirdArg: String,
    val fourthArg: String,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(target: Any): Any {
        when (kind) {
            0 -> {
                target as ConfigSetter
                target.setFirstArg(firstArg)
                target.setSecondArg(secondArg)
                target.setThirdArg(thirdArg)
                target.setFourthArg(fourthArg)
                return Unit
            }
            1 -> {
                target as ConfigSetter
                target.setFirstArg(firstArg)
                target.setSecondArg(secondArg)
                target.setThirdArg(thirdArg)
                target.setFourthArg(fourthArg)
                return Unit
            }
            2 -> {
                target as ConfigSetter
                target.setFirstArg(firstArg)
                target.setSecondArg(secondArg)
                target.setThirdArg(thirdArg)
                target.setFourthArg(fourthArg)
                return Unit
            }
            else -> {
                target as ConfigSetter
                target.setFirstArg(firstArg)
                target.setSecondArg(secondArg)
                target.setThirdArg(thirdArg)
                target.setFourthArg(fourthArg)
                return Unit
            }
        }
    }
}
