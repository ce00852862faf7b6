/*
 * Both constructors ignore any argument and pass 0 to oo000o_2.
 */
package kotlin.text;

public class o00oO0o_2 extends oo000o_2 {
	public o00oO0o_2() {
		super(0);
	}
	public o00oO0o_2(int i) {
		super(0);
	}
}
