package app.picker;

/**
 * The listener a selector group tells about the chosen selector; owner is the page it acts on
 * (BillingContext.onSelectChanged reads it as the HitokotoDetailFragment).
 */
public interface SelectionListener {
    Object getOwner();
}
