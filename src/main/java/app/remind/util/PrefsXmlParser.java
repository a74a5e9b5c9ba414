/*
 * Copies entries from XML laid out like a SharedPreferences file into the default SPUtils store.
 * readPreferences needs the parser on the root "map" start tag, then walks the events to the end
 * of the document and acts only on start tags. Each "string", "int", "boolean" and "long" element
 * becomes a put under its "name" attribute, and any other element is skipped along with everything
 * inside it.
 */
package app.remind.util;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PrefsXmlParser {
    /**
     * A null namespace makes each require() below match a tag by its name alone.
     */
    public static final String NAMESPACE = null;

    public final void readPreferences(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NAMESPACE, "map");
        // The root tag is not handled again because next() runs before the first check, and end
        // tags and text between entries fall through to continue.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the entry tag
            switch (name) {
                case "string":
                    // 1.键名
                    parser.require(XmlPullParser.START_TAG, NAMESPACE, "string");
                    String key3 = parser.getAttributeValue(null, "name");
                    // 2.键值
                    String valueOfKey3 = "";
                    // An empty element such as <string name="k"/> yields END_TAG here, so the
                    // value stays "" and the require below still passes. With text present,
                    // nextTag() moves onto the closing tag.
                    if (parser.next() == XmlPullParser.TEXT) {
                        valueOfKey3 = parser.getText();
                        parser.nextTag();
                    }
                    // 3.retain
                    parser.require(XmlPullParser.END_TAG, NAMESPACE, "string");
                    SPUtils.getInstance().put(key3, valueOfKey3);
                    break;
                case "int":
                    // 1.键名
                    parser.require(XmlPullParser.START_TAG, NAMESPACE, "int");
                    String key0 = parser.getAttributeValue(null, "name");
                    // 2.键值
                    String valueOfKey0 = parser.getAttributeValue(null, "value");
                    // A missing or non-numeric "value" attribute throws NumberFormatException out
                    // of the method. The closing tag is left for the outer loop, which skips it.
                    int valueOfKey00 = Integer.valueOf(valueOfKey0);
                    // 3.retain
                    SPUtils.getInstance().put(key0, valueOfKey00);
                    break;
                case "boolean":
                    // 1.键名
                    parser.require(XmlPullParser.START_TAG, NAMESPACE, "boolean");
                    String key1 = parser.getAttributeValue(null, "name");
                    // 2.键值
                    String valueOfKey1 = parser.getAttributeValue(null, "value");
                    // parseBoolean returns false for a missing attribute or for anything other
                    // than "true" in any letter case.
                    boolean valueOfKey11 = Boolean.parseBoolean(valueOfKey1);
                    // 3.retain
                    SPUtils.getInstance().put(key1, valueOfKey11);
                    break;
                case "long":
                    // 1.键名
                    parser.require(XmlPullParser.START_TAG, NAMESPACE, "long");
                    String key2 = parser.getAttributeValue(null, "name");
                    // 2.键值
                    String valueOfKey2 = parser.getAttributeValue(null, "value");
                    long valueOfKey22 = Long.valueOf(valueOfKey2);
                    // 3.retain
                    SPUtils.getInstance().put(key2, valueOfKey22);
                    break;
                default:
                    // skip the unknown element with all its children
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        throw new IllegalStateException();
                    }
                    // Depth counts the open tags, starting from the unknown one. For
                    // <set><a/></set>, <a> raises it to 2, </a> lowers it to 1 and </set> to 0, so
                    // the skip ends on the element's own end tag.
                    int depth = 1;
                    while (depth != 0) {
                        switch (parser.next()) {
                            case XmlPullParser.END_TAG:
                                depth--;
                                break;
                            case XmlPullParser.START_TAG:
                                depth++;
                                break;
                        }
                    }
            }
        }
    }
}
