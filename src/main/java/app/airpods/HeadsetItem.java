/*
 * Common contract for decoders that give a status summary and a model name.
 */
package app.airpods;

public interface HeadsetItem {
    String getSummary();
    String getModel();
}
