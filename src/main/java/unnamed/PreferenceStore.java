package unnamed;

/**
 * 偏好存储接口
 * 定义键值存储的读取和编辑方法
 */
public interface PreferenceStore {
    
    // 读取字符串值
    String getString(String key, String defValue);
    
    // 获取长整型
    long getLong(String key, long defValue);
    
    // 启动编辑
    Editor edit();

    /**
     * 编辑接口
     * 支持批量修改和提交动作
     */
    interface Editor {
        
        // 写入字符串
        Editor putString(String key, String value);

        // 写入长整型
        Editor putLong(String key, long value);

        // 清空全部条目
        Editor clear();
        
        // 提交更改
        boolean commit();

    }

    /**
     * 迁移接口
     */
    interface Migration {

        // 迁移数据执行方法
        void migrate(PreferenceStore ps, String instanceId);

    }

}
