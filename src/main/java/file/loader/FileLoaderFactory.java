package file.loader;

import java.io.File;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

public class FileLoaderFactory implements ResourceDecoder<File, File> {

    /**
     * Width, height and options are ignored; the file is only wrapped.
     */
    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File model, Options options) {
        // Claims every file.
        return true;
    }
}
