/*
 * Custom activity result codes, each carrying an explicit number.
 */
package pl.fenridor.android;

public enum ResultCode {

    /**
     * Fixed value 111, independent of declaration order.
     */
    FINISH_APP (111);

    private ResultCode(int code) {
        this.code = code;
    }

    private int code;

    public int code() {
        return code;
    }
}
