package app.cache;

import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetLoaderParameters;

public final class AssetDescriptor {
    public final String fileName;
    public final Class type;
    public final AssetLoaderParameters loader;
    public FileHandle annotation;

    /**
     * Leaves annotation null; AssetLoadingTask.resolveFile fills it in on first use.
     */
    public AssetDescriptor(String str, Class cls, AssetLoaderParameters spriteNode) {
        this.fileName = str;
        this.type = cls;
        this.loader = spriteNode;
    }

    /**
     * Always describes a Texture. fileName comes from the annotation path, and the kept annotation
     * spares a later resolve.
     */
    public AssetDescriptor(FileHandle annotation, TextureParameter info) {
        this.fileName = annotation.path();
        this.annotation = annotation;
        this.type = Texture.class;
        this.loader = info;
    }

    @Override
    public final String toString() {
        return this.fileName + ", " + this.type.getName();
    }
}
