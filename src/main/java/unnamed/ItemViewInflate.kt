package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/*
* 填充整个布局文件到一个View中，并返回该View
* 其中，LayoutInflater.from()用于获取LayoutInflater实例，layoutResId参数指定要加载的布局文件资源ID，需要加上 @LayoutRes 注解，用于指示该参数应该是一个布局文件的资源 ID。
* this为当前 ViewGroup，作为父布局传入；false表示填充后的View不添加到父布局中，也就是说，inflate方法只会将布局文件填充成一个独立的View并返回，而不会把它添加到父布局中。如果需要将View添加到父布局中，可以手动调用父布局的addView()方法。
*
* this.context：表示获取当前 ViewGroup 的 Context 对象。
最后，将新创建的 View 对象返回给调用者，以便在后续代码中使用它。
* */
fun ViewGroup.getItemView(@LayoutRes layoutResId:Int):View{
    // Passing this as root gives the new view its LayoutParams, while false leaves attaching to
    // the caller.
    return LayoutInflater.from(context).inflate(layoutResId,this,false)
}
