/*
 * Declares ViewComponentDefinition as a ComponentDefinition typed to ViewComponent, with no
 * members of its own.
 */
package app.di

import app.common.ComponentDefinition
import app.model.ViewComponent

internal class ViewComponentDefinition : ComponentDefinition<ViewComponent>()
