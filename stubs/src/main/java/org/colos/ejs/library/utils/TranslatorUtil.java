// Stand-in for the simulation runtime library: the translation tool, which this model does not use.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
