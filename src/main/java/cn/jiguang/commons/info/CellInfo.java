/*
 * Plain record for one cell-tower reading (cell id, operator, network and radio type, plus several
 * numeric parameters), whose toString joins the fields into one string for logging.
 */
package cn.jiguang.commons.info;

public class CellInfo {

    public long cid;
    public int cellParamC;
    public int cellParamEZ;
    public int cellParamDPI;
    public String operator;
    public String networkType;
    public String radioType;
    public String operatorSuffix;
    public int cellParamJ;
    @Override
    public String toString() {
        // operator and operatorSuffix are printed back to back, with nothing between them.
        return "CellInfoResult{" +
                "cid=" + cid + "" +
                "" + cellParamC +
                "" + cellParamEZ +
                "" + cellParamDPI +
                ", operator='" + operator + "" + operatorSuffix +
                "', networkType='" + networkType + '\'' +
                ", radioType='" + radioType + "" +
                cellParamJ +
                "'}";
    }
}
