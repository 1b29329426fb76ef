// Stands in for an R8-merged Compose lambda class (kind 2 wraps the transition host handed to it).
package app.modifier

import app.animation.TransitionHost

class NodeSwitchLambda(@JvmField val kind: Int, @JvmField val host: TransitionHost)
