package app.ui.fragments;

/**
 * Immutable holder pairing a TarifFragment with an operator colour.
 */
public final class OperatorItem {
    private final TarifFragment tarifFragment;
    private final Integer operatorColor;

    public OperatorItem(TarifFragment tarifFragment, Integer operatorColor) {
        this.tarifFragment = tarifFragment;
        this.operatorColor = operatorColor;
    }
}
