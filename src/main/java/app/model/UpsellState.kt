/*
 * An upsell is either hidden or an action, and the action was either dismissed or accepted.
 */
package app.model

public sealed class UpsellState {
    public object HiddenUpsell : UpsellState() {}

    public sealed class UpsellAction : UpsellState() {
        public object DismissedUpsell : UpsellAction() {}
        public object AcceptedUpsell : UpsellAction() {}
    }
}
