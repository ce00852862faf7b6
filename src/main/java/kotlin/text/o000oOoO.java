/*
 * Both constructors ignore any argument and pass 0 to Oooo0_2.
 */
package kotlin.text;

public class o000oOoO extends Oooo0_2 {
	public o000oOoO() {
		super(0);
	}
	public o000oOoO(int i) {
		super(0);
	}
}
