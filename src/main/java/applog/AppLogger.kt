/*
 * Lets applog code use logging.AppLogger under the same name.
 */
package applog

typealias AppLogger = logging.AppLogger
