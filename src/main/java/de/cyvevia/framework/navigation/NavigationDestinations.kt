/*
 * Menu destinations and the URI paths that trigger their tracking.
 */
package de.cyvevia.framework.navigation

enum class NavigationDestinations(val destinationUri: String) {
  Info("/info"),
  Contact("/contact"),
  Settings("/settings"),
  MyComments("/myComments")
}
