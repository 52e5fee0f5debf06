/*
 * Declares a further AppInitializer subtype with an empty body, so it adds nothing to
 * AppInitializer.
 */
package com.altezo.official.modularization.appcall

interface IComponentsAppInitializer : AppInitializer
