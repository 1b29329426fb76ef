// Stand-in for androidx.compose.material3 (Text, MaterialTheme, Typography, ColorScheme,
// lightColorScheme, TextButton, Card): Text records a node with its text and style; the theme is a
// CompositionLocal of the colour scheme (LocalColorScheme, shared with the compiled screens).
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Only the primary and onBackground colours can be set here, unlike the library's
 * lightColorScheme, which takes a parameter for every colour role of the scheme.
 */
fun lightColorScheme(
    primary: Color = Color(0xFF6750A4),
    onBackground: Color = Color(0xFF1C1B1F),
): ColorScheme = ColorScheme(primary.value.toLong(), onBackground.value.toLong())

class Typography(
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp),
    val labelMedium: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium),
)

private val LocalTypography = staticCompositionLocalOf { Typography() }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current
    val typography: Typography
        @Composable get() = LocalTypography.current
}

@Composable
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography) { content() }
}

/**
 * The letterSpacing argument is taken but never recorded, unlike the library's Text, which applies
 * it; the default style is an empty TextStyle rather than the theme's current text style.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle(),
) {
    val node = LayoutNode("Text").withText(text)
    node.modifier = modifier
    // With neither color nor style.color set, no colour is recorded, whereas the library's Text
    // falls back to the current content colour.
    val c = if (color != Color.Unspecified) color else style.color
    if (c != Color.Unspecified) node.attributes["color"] = c
    val size = if (fontSize.isSpecified) fontSize else style.fontSize
    if (size.isSpecified) node.attributes["fontSize"] = size
    (fontWeight ?: style.fontWeight)?.let { node.attributes["fontWeight"] = it }
    (textAlign ?: style.textAlign)?.let { node.attributes["textAlign"] = it }
    if (maxLines != Int.MAX_VALUE) node.attributes["maxLines"] = maxLines
    currentComposer.emit(node)
}

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    val node = LayoutNode("TextButton")
    node.modifier = modifier.element("clickable", onClick)
    currentComposer.startNode(node)
    RowScopeInstance.content()
    currentComposer.endNode()
}

@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val node = LayoutNode("Card")
    node.modifier = modifier
    currentComposer.startNode(node)
    ColumnScopeInstance.content()
    currentComposer.endNode()
}
