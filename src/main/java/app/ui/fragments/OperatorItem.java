package app.ui.fragments;

/**
 * Immutable holder pairing a TarifFragment with an operator id.
 */
public final class OperatorItem {
    private final TarifFragment category;
    private final Integer operatorId;

    public OperatorItem(TarifFragment category, Integer operatorId) {
        this.category = category;
        this.operatorId = operatorId;
    }
}
