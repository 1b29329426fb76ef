// Stand-in for androidx.compose.ui.text.font.FontWeight: the same class as its R8 name F0.k_2.
package androidx.compose.ui.text.font

typealias FontWeight = F0.k_2
