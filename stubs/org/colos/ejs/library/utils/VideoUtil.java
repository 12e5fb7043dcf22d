// Plain stand-in for the EJS runtime's video capture tool: see README.md.
package org.colos.ejs.library.utils;

/** The video capture tool: this runtime records no video */
public class VideoUtil {}
