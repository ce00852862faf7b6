/*
 * Both constructors ignore any argument and pass 0 to OooOo00_2.
 */
package kotlin.text;

public class OooOo_2 extends OooOo00_2 {
	public OooOo_2() {
		super(0);
	}
	public OooOo_2(int i) {
		super(0);
	}
}
