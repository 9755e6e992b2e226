/*
 * Empty singleton object; InstanceProvider adds a getter to it.
 */
package app.singleton

object SingletonHolder
