/*
 * Plain base class whose two constructors do nothing; the int argument is ignored.
 */
package app.io.file;

public class BaseFileHolder {

    public BaseFileHolder() {
    }

    public BaseFileHolder(int i) {
    }
}
