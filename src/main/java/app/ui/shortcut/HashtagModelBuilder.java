/*
 * Fluent builder contract setting an id and a withHashtag flag, each returning the builder.
 */
package app.ui.shortcut;

public interface HashtagModelBuilder {

    HashtagModelBuilder id(CharSequence id);

    HashtagModelBuilder withHashtag(boolean withHashtag);
}
