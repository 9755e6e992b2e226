/*
 * Adds to SingletonHolder a getter for ComponentContainer.getInstance(); Java sees class
 * InstanceProvider.
 */
@file:JvmName("InstanceProvider")

package app.singleton

fun SingletonHolder.getComponentContainer(): ComponentContainer = ComponentContainer.getInstance()
