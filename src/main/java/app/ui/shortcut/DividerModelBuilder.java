/*
 * Fluent builder contract with one setter, id, that returns the builder for chaining.
 */
package app.ui.shortcut;

public interface DividerModelBuilder {

    DividerModelBuilder id(CharSequence id);
}
