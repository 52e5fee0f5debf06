package com.altezo.official.modularization.appcall;

/**
 * 关于该 App 的业务接口，例如初始化（启动）等。
 */
public interface IBasicAppInitializer extends AppInitializer {

}
