/*
 * Builds a javascript: URL that, when loaded into a WebView, strips the page elements with class
 * pre-header and then those with class sidebar.
 */
package com.evvalia.jiodataplans.utility;

public class WebViewUtility {

    // script that removes the page header and sidebar elements
    public static String getJavascriptChanges() {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript: ");
        // The loop always removes elements[0] because getElementsByClassName returns a live
        // collection that shrinks as nodes are removed.
        builder.append("var elements = document.getElementsByClassName('pre-header');" +
                "    while(elements.length > 0) {" +
                "        elements[0].parentNode.removeChild(elements[0]);" +
                "    }");
        builder.append("var elements = document.getElementsByClassName('sidebar');" +
                "    while(elements.length > 0) {" +
                "        elements[0].parentNode.removeChild(elements[0]);" +
                "    }");
        return builder.toString();
    }
}
