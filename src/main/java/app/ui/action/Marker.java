package app.ui.action;

//标记
public interface Marker {
}
